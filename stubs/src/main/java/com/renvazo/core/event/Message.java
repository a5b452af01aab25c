// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.event;

import java.io.Serializable;

/**
 * The envelope of an event published on RabbitMQ.
 */
public class Message<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String collectionId;
	private String messageType;
	private String sender;
	private String version;
	private T payload;

	public String getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public T getPayload() {
		return payload;
	}

	public void setPayload(T payload) {
		this.payload = payload;
	}
}
