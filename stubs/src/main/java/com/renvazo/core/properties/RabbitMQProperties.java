// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "renvazo.event.rabbitmq")
public class RabbitMQProperties {

	private String topicExchange;

	public String getTopicExchange() {
		return topicExchange;
	}

	public void setTopicExchange(String topicExchange) {
		this.topicExchange = topicExchange;
	}
}
