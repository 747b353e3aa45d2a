/*
 * Pins the contact checks: an address without a dot after the @ fails, and an 11-digit number
 * starting 138 passes as a phone but not as an email, while one starting 128 or with 10 digits
 * fails.
 */
package com.garvatec.shoppingguide.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvatec.shoppingguide.util.common.EmailValidator;

import org.junit.Test;

public class EmailValidatorTest {

    @Test
    public void contactIsAnEmailOrAMobileNumber() {
        assertTrue(EmailValidator.isEmail("li.na@mail.example.cn"));
        assertFalse(EmailValidator.isEmail("li.na@example"));
        assertFalse(EmailValidator.isEmail("13812345678"));
        assertTrue(EmailValidator.isPhoneNumber("13812345678"));
        assertFalse(EmailValidator.isPhoneNumber("12812345678"));
        assertFalse(EmailValidator.isPhoneNumber("1381234567"));
    }
}
