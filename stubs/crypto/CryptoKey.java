// Stand-in for Tink's Key (ads copy; readable name; host library, type only).
package crypto;

public interface CryptoKey {
}
