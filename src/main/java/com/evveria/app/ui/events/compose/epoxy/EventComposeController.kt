/*
 * Builds the compose screen as four rows in a fixed order: title and location, time, reminder, and
 * notes. Each row gets a distinct id from 1 to 4 so Epoxy can match rows between builds.
 */
package com.evveria.app.ui.events.compose.epoxy

import com.airbnb.epoxy.EpoxyController

class EventComposeController() : EpoxyController() {
    /**
     * The callbacks passed here have empty bodies.
     */
    override fun buildModels() {
        // title & location
        EventTitleModel()
            .id(1)
            .onFirstClick {
            }
        .onThirdClick {  }
        .onSecondClick {  }
        .onTextChanged { }
        .addTo(this)

        // time
        EventTimeModel(
        )
        .id(2)
            .onAllDayChanged {  }
            .onTimeEndClick {  }
            .onStartDateClick {  }
            .onEndDateClick {  }
            .onTimeClick {  }
            .addTo(this)

        // reminder
        EventSettingsModel(
        )

        .id(3)
            .addTo(this)

        //notes
        EventNotesModel(
        )

        .id(4)
            .addTo(this)
    }
}
