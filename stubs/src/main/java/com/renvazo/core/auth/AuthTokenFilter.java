// Stand-in for the maker's shared library com.renvazo.core, written from its callers in this service.
package com.renvazo.core.auth;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Reads the HS256 token of header x-auth-token: a valid one signs the request in with its claims,
 * a bad or expired one answers 401, none leaves the request anonymous.
 */
public class AuthTokenFilter extends OncePerRequestFilter {

	public static final String HEADER = "x-auth-token";

	private final byte[] secret;

	public AuthTokenFilter(String secret) {
		this.secret = secret.getBytes(StandardCharsets.UTF_8);
	}

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
			throws ServletException, IOException {
		String token = request.getHeader(HEADER);
		if (token != null && !token.trim().isEmpty()) {
			Claims claims;
			try {
				claims = Jwts.parser().setSigningKey(secret).parseClaimsJws(token.trim()).getBody();
			} catch (JwtException | IllegalArgumentException e) {
				response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Invalid or expired token");
				return;
			}
			List<SimpleGrantedAuthority> authorities = new ArrayList<>();
			Object roles = claims.get("roles");
			if (roles instanceof List) {
				for (Object role : (List<?>) roles) {
					authorities.add(new SimpleGrantedAuthority(String.valueOf(role)));
				}
			}
			UsernamePasswordAuthenticationToken authentication = new UsernamePasswordAuthenticationToken(
					claims.get("userId"), token, authorities);
			authentication.setDetails(claims);
			SecurityContextHolder.getContext().setAuthentication(authentication);
		}
		chain.doFilter(request, response);
	}
}
