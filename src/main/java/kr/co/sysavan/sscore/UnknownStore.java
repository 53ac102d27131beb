package kr.co.sysavan.sscore;

/**
 * A store that no known alias matched; its name is the alias it was given.
 */
public final class UnknownStore extends StoreInfo {
    public UnknownStore(String alias) {
        super(alias, alias);
    }
}
