/*
 * Stand-in for the carriers' number-check gateway behind one-key login: the carrier SDK on the phone
 * (com.chuanglan.shanyan_sdk.OneKeyLoginManager) has it issue a token for the SIM's number, and a game's server
 * (the account-server stand-in) turns the token back into that number. Tokens are random, kept in memory, and
 * answer once.
 */
package sdk.stub.carrier;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

public final class CarrierGateway {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> NUMBERS = new HashMap<>();

    private CarrierGateway() {
    }

    /** A new token for this SIM's number. */
    public static synchronized String issue(String number) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        NUMBERS.put(token, number);
        return token;
    }

    /** The number the token was issued for; null for a token never issued or already used. */
    public static synchronized String numberOf(String token) {
        return NUMBERS.remove(token);
    }
}
