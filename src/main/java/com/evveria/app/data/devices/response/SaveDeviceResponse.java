/*
 * Empty reply type for the device PATCH, mapping no fields.
 */
package com.evveria.app.data.devices.response;

public class SaveDeviceResponse {
}
