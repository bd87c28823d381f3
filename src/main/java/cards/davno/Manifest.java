/*
 * Holds the full permission name string used for C2D messages.
 */
package cards.davno;

/**
 * Класс с публичными константами.
 */

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "cards.davno.bday.permission.C2D_MESSAGE";
    }
}
