package app.validation;

/**
 * Checks a phone number typed without its dial code against the dial code chosen beside it.
 * Spaces, dashes, dots and brackets are ignored; any other non-digit makes the number invalid.
 */
public final class PhoneNumberValidator {
    private PhoneNumberValidator() {
    }

    /**
     * Dial code 1 (North America): ten digits whose area code and exchange do not start with 0 or 1.
     * Other dial codes: at least 4 digits, and at most 15 with the dial code (the E.164 length).
     */
    public static boolean isValid(int countryCode, String phoneNumber) {
        String digits = phoneNumber.replaceAll("[\\s().-]", "");
        if (digits.isEmpty() || !digits.matches("[0-9]+") || countryCode <= 0) {
            return false;
        }
        if (countryCode == 1) {
            return digits.matches("[2-9][0-9]{2}[2-9][0-9]{6}");
        }
        return digits.length() >= 4 && digits.length() + String.valueOf(countryCode).length() <= 15;
    }
}
