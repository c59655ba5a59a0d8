/*
 * An empty subclass that inherits CaResponse's data list of CaModel unchanged.
 */
package com.tornevo.core.model;

public class EPSpecialResponse extends CaResponse {
}
