/**
 * Stand-in for a Minecraft world: flat ground up to y=63 (grass on dirt) with air above, the
 * blocks changed on it, and the players and mobs in it.
 */
package host;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class FlatWorld implements World {
    private final Map<List<Integer>, Material> changed = new HashMap<>();
    final List<Entity> entities = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return new FlatBlock(x, y, z);
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    /** Puts a mob of the named org.bukkit.entity type, such as Zombie, at the location. */
    void spawn(String type, Location at) throws ClassNotFoundException {
        Class<?> kind = Class.forName("org.bukkit.entity." + type);
        Entity mob = (Entity) Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[] {kind}, (self, method, args) ->
            switch (method.getName()) {
                case "getLocation" -> at;
                case "getWorld" -> this;
                case "remove" -> entities.remove(self);
                case "equals" -> self == args[0];
                case "hashCode" -> System.identityHashCode(self);
                case "toString" -> type + " at " + at;
                // Any other call, such as teleport, throws here, where a Bukkit entity would act
                // on it.
                default -> throw new UnsupportedOperationException(method.getName());
            });
        entities.add(mob);
    }

    private final class FlatBlock implements Block {
        private final int x;
        private final int y;
        private final int z;

        FlatBlock(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getZ() {
            return z;
        }

        public Material getType() {
            return changed.getOrDefault(List.of(x, y, z), y > 63 ? Material.AIR : y == 63 ? Material.GRASS_BLOCK : Material.DIRT);
        }

        public void setType(Material type) {
            changed.put(List.of(x, y, z), type);
        }
    }
}
