/*
 * Serves a liveness check at /ping, at the root rather than under /collections, that returns fixed
 * text followed by the server's current time in milliseconds.
 */
package com.renvazo.address.web;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@SwaggerDefinition(info = @Info(title = "Ping Controller", version = "v8.0", description = "Ping service"))
@Api(value = "address", tags = { "Ping" })
@RestController
public class PingController {

	@ApiOperation(value = "View Ping Response", notes = "This API provides a timestamp in milliseconds to verify if the service is up and running.", nickname = "ping")
	@GetMapping("/ping")
	public String ping() {
		// The timestamp changes on every call, so two responses never match exactly, and a reply
		// served from a stale cache shows an old time.
		return "Nimbus address service ping " + System.currentTimeMillis();
	}
}
