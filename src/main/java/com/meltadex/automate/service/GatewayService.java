/*
 * Declares a generic POST to a gateway that yields a ResponseEntity typed by the class argument,
 * plus a remote login driven by a WebExchange.
 */
package com.meltadex.automate.service;

import com.meltadex.automate.WebExchange;

import java.io.IOException;

import org.springframework.http.ResponseEntity;
import org.springframework.remoting.RemoteAccessException;

public interface GatewayService {

	<T> ResponseEntity<T> sendPostToGW(String service, String operation, String version, String authToken, Object body,
			Class<T> responseEntity);

	/**
	 * The throws clause includes Exception, so callers must handle any checked exception, not only
	 * IOException.
	 */
	void remoteLogin(String destUrl, WebExchange dataUser) throws Exception, IOException, RemoteAccessException;

}
