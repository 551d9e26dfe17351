// Stand-in for AndroidEventBus (org.simple.eventbus): marks a one-parameter method of a registered object as a receiver of
// posts whose tag equals tag() and whose event fits the parameter type.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /** Posts without a tag use EventBus.DEFAULT_TAG. */
    String tag() default EventBus.DEFAULT_TAG;

    ThreadMode mode() default ThreadMode.MAIN;
}
