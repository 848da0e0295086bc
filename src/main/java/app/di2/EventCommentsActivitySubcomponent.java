package app.di2;

import com.evveria.app.ui.events.comments.EventCommentsActivity;

public interface EventCommentsActivitySubcomponent extends uk.b_2<EventCommentsActivity> {

        interface Builder extends uk.b_2.a_2<EventCommentsActivity> {
    }
}
