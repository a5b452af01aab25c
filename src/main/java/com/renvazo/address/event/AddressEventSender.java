/*
 * Publishes address events to RabbitMQ, but only for queues that a collection allows. triggerEvent
 * loads the collection as ACTIVE and checks its allowedEventName property for the queue name. It
 * then wraps the payload in a Message and hands it to send, which serialises it to JSON and posts
 * it with the business id as a header. When no AmqpTemplate bean exists, send does nothing.
 */
package com.renvazo.address.event;

import com.renvazo.address.collection.model.datatransferobjects.CollectionStatus;
import com.renvazo.address.collection.model.domain.CollectionDomain;
import com.renvazo.address.collection.model.domain.CollectionPropertyDomain;
import com.renvazo.address.collection.process.CollectionProcess;
import com.renvazo.address.constant.AddressServiceConstants;
import com.renvazo.core.auth.AuthTokenHandler;
import com.renvazo.core.event.Message;
import com.renvazo.core.properties.RabbitMQProperties;
import com.renvazo.core.util.CastUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.AmqpTemplate;
import org.springframework.amqp.core.MessageProperties;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

/**
 * Only created when renvazo.event.rabbitmq.enabled is "true". Its dependencies are optional and may
 * be absent.
 */
@Configuration
@Component
@ConditionalOnProperty(prefix="renvazo.event.rabbitmq", name="enabled", havingValue="true")
public class AddressEventSender {
	
	/**
	 * Null when no template bean is present; send then drops every message without error.
	 */
	@Autowired(required=false)
	private AmqpTemplate amqpTemplate;
	
	@Autowired(required=false)
    private CollectionProcess collectionProcess;
   
	@Autowired(required=false)
    private RabbitMQProperties rabbitMQProperties;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(AddressEventSender.class);
	
	/**
	 * The body is the result of CastUtil.toJSON on the message, as UTF-8 bytes. convertAndSend
	 * uses queueName as the routing key on the template's default exchange, so topicName is only
	 * logged.
	 */
	protected void send(Message<?> eventMessage, String topicName, String queueName, Long businessId) {
		if (amqpTemplate != null) {
			MessageProperties messageProperties = new MessageProperties();
			messageProperties.setHeader(AddressServiceConstants.HEADER_BUSINESSID, businessId);
			org.springframework.amqp.core.Message message = new org.springframework.amqp.core.Message(CastUtil.toJSON(eventMessage).getBytes(StandardCharsets.UTF_8), messageProperties);
			LOGGER.info("TopicName - {}, QueueName - {}, Message - {}", topicName, queueName, message);
			amqpTemplate.convertAndSend(queueName, message);
		}
	}
	
	/**
	 * Returns false when the collection is not found or has no properties. Every property named
	 * allowedEventName is checked, and once one of them lists the queue the result stays true.
	 */
	private boolean isDefaultQueueByCollection(String queueName, long collectionId) {
		boolean isEventToBePosted = false;
		CollectionDomain addressCollection = collectionProcess.findById(collectionId, CollectionStatus.ACTIVE);
		String name = "allowedEventName";
		if (addressCollection != null && addressCollection.getPropertiesMap() != null && !addressCollection.getPropertiesMap().isEmpty()) {
			for (Map.Entry<String, CollectionPropertyDomain> property : addressCollection.getPropertiesMap().entrySet()) {
				if (name.equals(property.getValue().getName())) {
					isEventToBePosted = isEventToBePosted(queueName, isEventToBePosted, property.getValue());
				}
			}
		}
		return isEventToBePosted;
	}

	/**
	 * The value is split on commas and each entry is compared exactly: for "orders,audit" the
	 * queue "audit" matches, but "orders, audit" gives " audit", which does not. A non-match
	 * returns the flag as passed, so an earlier true is kept.
	 */
	private static boolean isEventToBePosted(String queueName, boolean isEventToBePosted, CollectionPropertyDomain property) {
		String value = property.getValue();
		if (Arrays.asList(value.split(",")).contains(queueName)) {
			isEventToBePosted = true;
		}
		return isEventToBePosted;
	}

	/**
	 * The version is the current time in milliseconds as a string, and the collection id goes in
	 * as its decimal text.
	 */
	public void triggerEvent(AddressEventPayload eventPayload, String queue, long collectionId) {
		boolean isEventToBePosted = isDefaultQueueByCollection(queue, collectionId);
		if (isEventToBePosted) {
			Message<AddressEventPayload> messagePayload = new Message<AddressEventPayload>();
			messagePayload.setCollectionId(String.valueOf(collectionId));
			messagePayload.setMessageType(AddressServiceConstants.MESSAGE_TYPE_PUBLISH);
			messagePayload.setSender(AddressServiceConstants.ADDRESS_SERVICE);  
			messagePayload.setVersion(String.valueOf(System.currentTimeMillis()));
			messagePayload.setPayload(eventPayload);
			send(messagePayload, rabbitMQProperties.getTopicExchange(), queue, AuthTokenHandler.getBusinessId());
		}
	}

}
