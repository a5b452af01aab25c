package com.renvazo.address;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

/**
 * Starts the address service. The scan covers com.renvazo, so the beans of com.renvazo.core are
 * found too.
 */
@SpringBootApplication(scanBasePackages = "com.renvazo")
@EnableCaching
public class AddressApplication {

	public static void main(String[] args) {
		SpringApplication.run(AddressApplication.class, args);
	}
}
