/*
 * The base for request parameter objects: getJson() uses Gson to serialize the object's fields,
 * including the public url field, and each subclass supplies getAES().
 */
package com.selviro.net.param.base;

import com.google.gson.Gson;

import java.io.Serializable;

//=======================================================================
//源文件: BaseParam.java
//=======================================================================
public abstract class BaseParam implements Serializable {
	public String url;
	public String getJson(){
		Gson gson = new Gson();
		// Gson works from the runtime class, so fields declared in subclasses are included in the
		// JSON.
		return gson.toJson(this);
	}

	public abstract String getAES();
}
