/*
 * Boots the Spring Boot application, and @EnableFeignClients lets Spring build HTTP clients from
 * Feign interfaces such as SysServiceFeign.
 */
package com.eltavel.sdk;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication
@EnableFeignClients
public class SdkApplication {

    public static void main(String[] args) {
        SpringApplication.run(SdkApplication.class, args);
    }
}
