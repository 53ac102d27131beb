/*
 * A one-argument function object whose behaviour is chosen by kind. Most kinds only cast the
 * argument to SsLogger and null-check it, returning Unit. Kind 4 turns a number into a two-digit
 * lowercase hex string of its low byte. Kind 8 runs the app-exit sequence: it logs the start,
 * blocks on AppExitWork, resets the launch timer and logs the end. Each named constant is a single
 * shared instance for its kind.
 */
package kr.co.sysavan.sscore;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

public final class LoggerAction extends Lambda<Object> implements Function1<Object, Object> {
   public static final LoggerAction CONFIG_LOGGER_SETUP = new LoggerAction(0);
   public static final LoggerAction ACTIVITY_TRACKER_LOGGER_SETUP = new LoggerAction(1);
   public static final LoggerAction APP_PROPERTIES_LOGGER_SETUP = new LoggerAction(2);
   public static final LoggerAction NETWORK_STATE_LOGGER_SETUP = new LoggerAction(3);
   public static final LoggerAction BYTE_TO_HEX = new LoggerAction(4);
   public static final LoggerAction STORE_LAUNCHER_LOGGER_SETUP = new LoggerAction(5);
   public static final LoggerAction KIND_6 = new LoggerAction(6);
   public static final LoggerAction KIND_7 = new LoggerAction(7);
   public static final LoggerAction ON_APP_EXIT = new LoggerAction(8);
   public static final LoggerAction KIND_9 = new LoggerAction(9);
   public static final LoggerAction KIND_10 = new LoggerAction(10);
   public final int kind;

   public LoggerAction(int kind) {
      super(1);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object argument) {
      Unit unit = Unit.INSTANCE;
      // Kinds 0 to 3, 5 to 7, 9 and anything above 9 go through applyLogger. A non-SsLogger
      // argument throws ClassCastException at the cast, before the null check.
      switch(this.kind) {
         case 0:
            applyLogger((SsLogger)argument);
            return unit;
         case 1:
            applyLogger((SsLogger)argument);
            return unit;
         case 2:
            applyLogger((SsLogger)argument);
            return unit;
         case 3:
            applyLogger((SsLogger)argument);
            return unit;
         case 4: {
            // Formats the low byte as hex text.
            int value = ((Number)argument).byteValue() & 0xff;
            CharsKt.checkRadix(16);
            String s = Integer.toString(value, 16);
            Intrinsics.checkNotNullExpressionValue(s, "toString(this, checkRadix(radix))");
            // Values 0 to 15 give one hex digit, so padding makes every result two characters, for
            // example "a" becomes "0a".
            return StringsKt.padStart(s, 2, '0');
         }
         case 5:
            applyLogger((SsLogger)argument);
            return unit;
         case 6:
            applyLogger((SsLogger)argument);
            return unit;
         case 7:
            applyLogger((SsLogger)argument);
            return unit;
         case 8: {
            ((Boolean)argument).booleanValue();
            SsLogger logger = AppLaunchTracker.logger;
            logger.debug("onAppExit() start", null);
            try {
                // The calling thread is held until AppExitWork completes. An interrupt is rethrown
                // as IllegalStateException, and the timer reset and the end log are then skipped.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AppExitWork());
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // The timer is reset only after AppExitWork returns normally.
            AppLaunchTracker.launchTimer.startMillis = 0L;
            logger.debug("onAppExit() end", null);
            return unit;
         }
         case 9:
            applyLogger((SsLogger)argument);
            return unit;
         default:
            applyLogger((SsLogger)argument);
            return unit;
      }
   }

   /**
    * Every branch performs the same null check; kinds 4 and 8 are not listed and would fall to
    * default.
    */
   public final void applyLogger(SsLogger logger) {
      switch(this.kind) {
         case 0:
            Intrinsics.checkNotNullParameter(logger, "$this$getLogger");
            return;
         case 1:
            Intrinsics.checkNotNullParameter(logger, "$this$getLogger");
            return;
         case 2:
            Intrinsics.checkNotNullParameter(logger, "$this$getLogger");
            return;
         case 3:
            Intrinsics.checkNotNullParameter(logger, "$this$getLogger");
            return;
         case 5:
            Intrinsics.checkNotNullParameter(logger, "$this$getLogger");
            return;
         case 6:
            Intrinsics.checkNotNullParameter(logger, "$this$getLogger");
            return;
         case 7:
            Intrinsics.checkNotNullParameter(logger, "$this$getLogger");
            return;
         case 9:
            Intrinsics.checkNotNullParameter(logger, "$this$getLogger");
            return;
         default:
            Intrinsics.checkNotNullParameter(logger, "$this$getLogger");
            return;
      }
   }
}
