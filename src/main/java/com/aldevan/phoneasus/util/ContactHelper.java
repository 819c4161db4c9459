package com.aldevan.phoneasus.util;

/**
 * Made by the contact list, which calls nothing on it.
 */
public class ContactHelper {
}
