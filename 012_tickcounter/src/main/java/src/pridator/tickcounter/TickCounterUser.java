/*
 * Keeps one player's running redstone delay total in gameticks, keyed by a UUID. addTick turns
 * each counted component into gameticks and also stores it as the last component, because a sticky
 * piston's delay depends on what came right before it. clearTicks resets both the total and that
 * memory.
 */
package src.pridator.tickcounter;

import java.util.UUID;

public class TickCounterUser {
    private UUID _uuid;
    private int _ticks;
    private Redstone _last;

    public TickCounterUser(UUID uuid) {
        _uuid = uuid;
        _ticks = 0;
        _last = null;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Get
    /////////////////////////////////////////////////////////////////////////////////////////////

    public UUID getUUID() {
        return _uuid;
    }

    public int getTicks() {
        return _ticks;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Set
    /////////////////////////////////////////////////////////////////////////////////////////////

    public void setUUID(UUID uuid) {
        _uuid = uuid;
    }

    public void setTicks(int ticks) {
        _ticks = ticks;
    }

    // Public
    // adds the component's gameticks and remembers it as the last component
    public void addTick(Redstone redstone) {
        if (redstone == Redstone.stickypiston) {
            // A piston right after another sticky piston or a button counts 3 gameticks. After
            // anything else, or as the first component after a clear, it counts 2. Example: button
            // then sticky piston gives 0 + 3 = 3.
            if (_last == Redstone.stickypiston || _last == Redstone.button)
                _ticks += 3;
            else
                _ticks += 2;
        } else if (redstone == Redstone.comparator)
            _ticks += 2;
        else if (redstone == Redstone.repeater1)
            _ticks += 2;
        else if (redstone == Redstone.repeater2)
            _ticks += 4;
        else if (redstone == Redstone.repeater3)
            _ticks += 6;
        else if (redstone == Redstone.repeater4)
            _ticks += 8;
        else if (redstone == Redstone.torch)
            _ticks += 2;
        // This is set for every value, including button, which added nothing, so that the
        // following piston can see it.
        _last = redstone;
    }

    public void clearTicks() {
        setTicks(0);
        _last = null;
    }
}
