// Stand-in for Tink's Key (ads copy) under its second readable name: the same thing as crypto.CryptoKey.
package billing;

public interface KeyParameters extends crypto.CryptoKey {
}
