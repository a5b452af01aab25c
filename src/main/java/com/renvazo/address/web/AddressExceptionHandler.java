package com.renvazo.address.web;

import com.renvazo.address.model.exchange.response.AddressServiceErrorResponse;
import com.renvazo.core.ECommerceException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Answers an ECommerceException with its status and an AddressServiceErrorResponse. The message is
 * the exception's own, else the text of its code in messages.properties, else the code.
 */
@RestControllerAdvice
public class AddressExceptionHandler {

	@Autowired
	private MessageSource messageSource;

	@ExceptionHandler(ECommerceException.class)
	public ResponseEntity<AddressServiceErrorResponse> handle(ECommerceException exception) {
		String message = exception.getMessage();
		// When the exception has no message, the code is also passed as the default text, so a
		// code missing from messages.properties gives the code itself instead of an exception.
		if (message == null) {
			message = messageSource.getMessage(exception.getCode(), exception.getArgs(), exception.getCode(),
					LocaleContextHolder.getLocale());
		}
		// The status goes into both the HTTP status line and the body.
		return ResponseEntity.status(exception.getStatus()).body(
				new AddressServiceErrorResponse(exception.getCode(), message).setStatus(exception.getStatus()));
	}
}
