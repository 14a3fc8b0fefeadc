// Stand-in for Direction (host stand-in, not the real code): the six block faces.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN("down", 0, -1, 0, Axis.Y, -1),
    UP("up", 0, 1, 0, Axis.Y, -1),
    NORTH("north", 0, 0, -1, Axis.Z, 2),
    SOUTH("south", 0, 0, 1, Axis.Z, 0),
    WEST("west", -1, 0, 0, Axis.X, 1),
    EAST("east", 1, 0, 0, Axis.X, 3);

    private final String name;
    private final int stepX;
    private final int stepY;
    private final int stepZ;
    private final Axis axis;
    private final int data2d;

    Direction(String name, int stepX, int stepY, int stepZ, Axis axis, int data2d) {
        this.name = name;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.axis = axis;
        this.data2d = data2d;
    }

    public int getStepX() { return stepX; }

    public int getStepY() { return stepY; }

    public int getStepZ() { return stepZ; }

    public String getName() { return name; }

    @Override
    public String getSerializedName() { return name; }

    public Direction getOpposite() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public static Direction from2DDataValue(int v) {
        // Negative values differ from the real class, which indexes by the absolute remainder: for
        // -1, floorMod gives 3 (EAST) here, whereas the real class gives 1 (WEST).
        return switch (Math.floorMod(v, 4)) {
            case 0 -> SOUTH;
            case 1 -> WEST;
            case 2 -> NORTH;
            default -> EAST;
        };
    }

    public static Direction fromYRot(double yRot) {
        return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5));
    }

    public static Direction byName(String name) {
        for (Direction d : values()) {
            if (d.name.equals(name)) return d;
        }
        return null;
    }

    @Override
    public String toString() { return name; }

    public enum Axis implements StringRepresentable {
        X("x"), Y("y"), Z("z");

        private final String name;

        Axis(String name) { this.name = name; }

        @Override
        public String getSerializedName() { return name; }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST),
        VERTICAL(UP, DOWN);

        private final List<Direction> faces;

        Plane(Direction... faces) { this.faces = Arrays.asList(faces); }

        @Override
        public boolean test(Direction d) { return d != null && faces.contains(d); }

        @Override
        public Iterator<Direction> iterator() { return faces.iterator(); }
    }
}
