/*
 * Mutable holder for a status code, a message and a JSON payload, with a fixed serialVersionUID.
 */
package app.response;

import com.google.gson.JsonElement;

import java.io.Serializable;

public final class ApiResult implements Serializable {
	public static final long serialVersionUID = 2561159070460523099L;
	
	public int status;
	public String msg;
	public JsonElement data;
}
