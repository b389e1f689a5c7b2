// Stand-in for the game/Forge type net.minecraft.network.FriendlyByteBuf: a plain replacement holding only what the mod calls.
package net.minecraft.network;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** A growable byte buffer with separate read and write positions, big-endian as Netty's. */
public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf() {
    }

    public FriendlyByteBuf writeByte(int b) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) b;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(1) exceeds writerIndex(" + writerIndex + ")");
        return data[readerIndex++];
    }

    public FriendlyByteBuf writeBytes(byte[] bytes) {
        for (byte b : bytes) writeByte(b);
        return this;
    }

    /**
     * Returns a byte array, while Netty's readBytes(int) returns a new ByteBuf holding the bytes.
     */
    public byte[] readBytes(int length) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) out[i] = readByte();
        return out;
    }

    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public FriendlyByteBuf writeShort(int v) { writeByte(v >> 8); return writeByte(v); }
    public short readShort() { return (short) ((readByte() & 0xFF) << 8 | (readByte() & 0xFF)); }
    public FriendlyByteBuf writeInt(int v) { writeShort(v >> 16); return writeShort(v); }
    public int readInt() { return (readShort() & 0xFFFF) << 16 | (readShort() & 0xFFFF); }
    public FriendlyByteBuf writeLong(long v) { writeInt((int) (v >> 32)); return writeInt((int) v); }
    public long readLong() { return (long) readInt() << 32 | (readInt() & 0xFFFFFFFFL); }
    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    /** writeVarInt: seven bits a byte, high bit set while more follow. */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    /** readVarInt */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** writeUtf: length in UTF-8 bytes as a VarInt, then the bytes. */
    public FriendlyByteBuf m_130070_(String s) {
        // No length limit is checked here, while the game's writeUtf rejects strings over 32767
        // characters.
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        return writeBytes(bytes);
    }

    /** readUtf */
    public String m_130277_() {
        // No length limit is checked, unlike the game's readUtf, which rejects strings longer than
        // 32767 characters.
        return new String(readBytes(m_130242_()), StandardCharsets.UTF_8);
    }

    /** writeResourceLocation */
    public FriendlyByteBuf m_130085_(ResourceLocation id) {
        return m_130070_(id.toString());
    }

    /** readResourceLocation */
    public ResourceLocation m_130281_() {
        return new ResourceLocation(m_130277_());
    }

    /** writeBlockPos: packed into one long (x 26 bits, z 26 bits, y 12 bits). */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        return writeLong(((long) pos.m_123341_() & 0x3FFFFFFL) << 38 | ((long) pos.m_123343_() & 0x3FFFFFFL) << 12 | (pos.m_123342_() & 0xFFFL));
    }

    /** readBlockPos */
    public BlockPos m_130135_() {
        long packed = readLong();
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    /** writeItem: present flag, item id, count, then the tag. */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) return writeBoolean(false);
        writeBoolean(true);
        // The item goes as its id string, where the game's buffer writes its numeric registry id.
        m_130085_(BuiltInRegistries.f_257033_.getKey(stack.m_41720_()));
        writeByte(stack.m_41613_());
        // The tag is always written here, while the game's buffer sends it only for items that can
        // be damaged or that override multiplayer NBT.
        return m_130079_(stack.m_41783_());
    }

    /** readItem */
    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(m_130281_()), readByte());
        stack.m_41751_(m_130260_());
        return stack;
    }

    /** writeNbt: the compound in NBT binary form (type 10, empty name, payload), or a single 0 for null. */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) return writeByte(Tag.TAG_END);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeByte(Tag.TAG_COMPOUND);
            out.writeUTF("");
            writePayload(tag, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return writeBytes(bytes.toByteArray());
    }

    /** readNbt */
    public CompoundTag m_130260_() {
        // No size or depth limit applies here, unlike the game's readNbt, which fails once a tag
        // exceeds its size budget.
        byte type = readByte();
        if (type == Tag.TAG_END) return null;
        if (type != Tag.TAG_COMPOUND) throw new IllegalStateException("Root tag must be a compound, found type " + type);
        readUtfShort();
        return readCompound();
    }

    private static void writePayload(Tag tag, DataOutputStream out) throws IOException {
        switch (tag.m_7060_()) {
            case Tag.TAG_BYTE -> out.writeByte(((NumericTag) tag).m_7063_());
            case Tag.TAG_SHORT -> out.writeShort(((NumericTag) tag).m_7053_());
            case Tag.TAG_INT -> out.writeInt(((NumericTag) tag).m_7047_());
            case Tag.TAG_LONG -> out.writeLong(((NumericTag) tag).m_7046_());
            case Tag.TAG_FLOAT -> out.writeFloat(((NumericTag) tag).m_7057_());
            case Tag.TAG_DOUBLE -> out.writeDouble(((NumericTag) tag).m_7061_());
            case Tag.TAG_STRING -> out.writeUTF(tag.m_7916_());
            case Tag.TAG_LIST -> {
                ListTag list = (ListTag) tag;
                out.writeByte(list.isEmpty() ? Tag.TAG_END : list.m_7264_());
                out.writeInt(list.size());
                for (Tag element : list) writePayload(element, out);
            }
            case Tag.TAG_COMPOUND -> {
                CompoundTag compound = (CompoundTag) tag;
                for (String key : compound.m_128431_()) {
                    Tag value = compound.m_128423_(key);
                    out.writeByte(value.m_7060_());
                    out.writeUTF(key);
                    writePayload(value, out);
                }
                out.writeByte(Tag.TAG_END);
            }
            // Array tags and any other unlisted type throw here, while the game's buffer writes
            // every tag type.
            default -> throw new IllegalStateException("Tag type " + tag.m_7060_() + " is not sent by this stand-in");
        }
    }

    private CompoundTag readCompound() {
        CompoundTag compound = new CompoundTag();
        for (byte type = readByte(); type != Tag.TAG_END; type = readByte()) {
            readEntry(type, readUtfShort(), compound);
        }
        return compound;
    }

    /** Reads one payload of the given type into compound under key. */
    private void readEntry(byte type, String key, CompoundTag compound) {
        switch (type) {
            case Tag.TAG_BYTE -> compound.m_128344_(key, readByte());
            case Tag.TAG_SHORT -> compound.m_128376_(key, readShort());
            case Tag.TAG_INT -> compound.m_128405_(key, readInt());
            case Tag.TAG_LONG -> compound.m_128356_(key, readLong());
            case Tag.TAG_FLOAT -> compound.m_128350_(key, readFloat());
            case Tag.TAG_DOUBLE -> compound.m_128347_(key, readDouble());
            case Tag.TAG_STRING -> compound.m_128359_(key, readUtfShort());
            case Tag.TAG_COMPOUND -> compound.m_128365_(key, readCompound());
            case Tag.TAG_LIST -> {
                byte elementType = readByte();
                int size = readInt();
                ListTag list = new ListTag();
                CompoundTag holder = new CompoundTag();
                for (int i = 0; i < size; i++) {
                    readEntry(elementType, "e", holder);
                    list.add(holder.m_128423_("e"));
                }
                compound.m_128365_(key, list);
            }
            // Array tag types are not read here, though the game reads them.
            default -> throw new IllegalStateException("Unknown tag type " + type);
        }
    }

    /** A Java modified-UTF-8 string with a two-byte length (NBT's string form). */
    private String readUtfShort() {
        int length = readShort() & 0xFFFF;
        byte[] raw = readBytes(length);
        byte[] framed = new byte[length + 2];
        framed[0] = (byte) (length >> 8);
        framed[1] = (byte) length;
        System.arraycopy(raw, 0, framed, 2, length);
        try {
            return new java.io.DataInputStream(new java.io.ByteArrayInputStream(framed)).readUTF();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
