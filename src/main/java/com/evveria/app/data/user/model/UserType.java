/*
 * Holds integer codes 0, 1 and 2 as instance fields.
 */
package com.evveria.app.data.user.model;

public class UserType {

    public Integer NONE = 0;
    public Integer CONTACT = 1;
    public Integer FAMILY = 2;

}
