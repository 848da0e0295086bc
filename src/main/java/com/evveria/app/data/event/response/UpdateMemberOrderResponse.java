/*
 * Has no fields, so mapping a response body onto it keeps nothing from that body.
 */
package com.evveria.app.data.event.response;

public class UpdateMemberOrderResponse {


}
