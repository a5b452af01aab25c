// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.auth;

import org.aopalliance.intercept.MethodInvocation;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.access.expression.method.DefaultMethodSecurityExpressionHandler;
import org.springframework.security.access.expression.method.MethodSecurityExpressionHandler;
import org.springframework.security.access.expression.method.MethodSecurityExpressionOperations;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.method.configuration.GlobalMethodSecurityConfiguration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.AnonymousAuthenticationFilter;

/**
 * Stateless web security with the token filter, and method security with the business functions.
 */
@Configuration
@EnableWebSecurity
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class SecurityConfiguration extends GlobalMethodSecurityConfiguration {

	@Autowired
	private ObjectProvider<CustomSecurityConfigurer> configurer;

	@Override
	protected MethodSecurityExpressionHandler createExpressionHandler() {
		return new DefaultMethodSecurityExpressionHandler() {
			@Override
			protected MethodSecurityExpressionOperations createSecurityExpressionRoot(Authentication authentication,
					MethodInvocation invocation) {
				BusinessSecurityExpressionRoot root = new BusinessSecurityExpressionRoot(authentication, configurer);
				root.setThis(invocation.getThis());
				root.setPermissionEvaluator(getPermissionEvaluator());
				root.setTrustResolver(getTrustResolver());
				root.setRoleHierarchy(getRoleHierarchy());
				return root;
			}
		};
	}

	@Configuration
	public static class WebSecurity extends WebSecurityConfigurerAdapter {

		@Value("${renvazo.auth.secret}")
		private String secret;

		@Autowired
		private ObjectProvider<CustomSecurityConfigurer> configurer;

		@Override
		protected void configure(HttpSecurity http) throws Exception {
			http.csrf().disable().formLogin().disable().httpBasic().disable().sessionManagement()
					.sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
					.addFilterBefore(new AuthTokenFilter(secret), AnonymousAuthenticationFilter.class)
					.authorizeRequests().anyRequest().permitAll();
			configurer.ifAvailable(custom -> custom.customConfigure(http));
		}
	}
}
