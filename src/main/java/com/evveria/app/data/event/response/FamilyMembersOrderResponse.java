/*
 * Has no fields, so mapping a body onto it keeps no data.
 */
package com.evveria.app.data.event.response;

public class FamilyMembersOrderResponse {



}
