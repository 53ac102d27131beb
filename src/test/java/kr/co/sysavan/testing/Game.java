package kr.co.sysavan.testing;

import kr.co.sysavan.cocos2dx.common.SSGameLibActivity;

/** The game's host activity, as GameActivity extends it (it registers the permission delegate). */
public class Game extends SSGameLibActivity {
    public Game() {
        super(false, 0L);
    }
}
