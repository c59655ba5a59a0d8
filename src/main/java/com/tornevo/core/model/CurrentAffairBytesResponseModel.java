/*
 * Adds nothing to CaResponse, so it reuses that data list of CaModel.
 */
package com.tornevo.core.model;

public class CurrentAffairBytesResponseModel extends CaResponse {
}
