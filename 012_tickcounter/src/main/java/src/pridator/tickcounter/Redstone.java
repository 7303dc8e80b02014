package src.pridator.tickcounter;

/**
 * Counts in the enum comments are redstone ticks; TickCounterUser adds twice as many gameticks, so
 * a 1-tick repeater adds 2.
 */
enum Redstone
{
    repeater1, // 1 tick
    repeater2, // 2 tick
    repeater3, // 3 tick
    repeater4, // 4 tick
    comparator, // 1 tick
    stickypiston, // dependent on the previous component
    torch, // 1 tick
    button; // adds no ticks, but makes a following sticky piston count 3 gameticks
}
