/*
 * Hands a closed box's result to the game. An "inputbox" type sends the exit code, tag and typed
 * text, and any other type sends only the exit code and tag.
 */
package gametasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


import kr.co.sysavan.SSGameMsgBox;

/**
 * Hands a box's result to the game: "msgbox" gets the button index, "inputbox" also the text.
 */
public final class MsgBoxRequest extends Lambda<Object> implements Function0<Object> {
    public final String type;
    public final int tag;
    public final int exitCode;
    public final String text;

    public MsgBoxRequest(String type, int tag, int exitCode, String text) {
        super(0);
        this.type = type;
        this.tag = tag;
        this.exitCode = exitCode;
        this.text = text;
    }

    @Override
    public Object invoke() {
        // Comparing from the constant means a null type takes the msgbox branch instead of
        // throwing.
        if ("inputbox".equals(type)) {
            SSGameMsgBox.onSSGameMsgInputBoxResult(exitCode, tag, text);
        } else {
            SSGameMsgBox.onSSGameMsgBoxResult(exitCode, tag);
        }
        return Unit.INSTANCE;
    }
}
