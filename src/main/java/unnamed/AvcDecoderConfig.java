package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * AVC decoder configuration data.
 */
public final class AvcDecoderConfig {

    /**
     * A list of byte arrays, where each element is the data for a single NAL unit including a start
     * code.
     */
    public final List<byte[]> nalUnits;
    /**
     * The length in bytes of the NALUnitLength field in the NAL units syntax.
     */
    public final int nalUnitLengthSize;
    /**
     * The value of the {@code width} field.
     */
    public final int width;
    /**
     * The value of the {@code height} field.
     */
    public final int height;
    /**
     * The pixel width to height ratio, or 1.0 if there is no sequence parameter set.
     */
    public final float pixelAspectRatio;
    /**
     * The codec string containing level and profile information, or {@code null} if there is no
     * sequence parameter set.
     */
    public final String codecs;

    /**
     * Constructs an instance with the specified initialization data.
     *
     * @param initializationData        See {@link #nalUnits}.
     * @param nalUnitLengthFieldLength  See {@link #nalUnitLengthSize}.
     * @param width                     See {@link #width}.
     * @param height                    See {@link #height}.
     * @param pixelWidthHeightRatio     See {@link #pixelAspectRatio}.
     * @param codecs                    See {@link #codecs}.
     */
    public AvcDecoderConfig(
            List<byte[]> initializationData,
            int nalUnitLengthFieldLength,
            int width,
            int height,
            float pixelWidthHeightRatio,
            String codecs) {
        this.nalUnits = initializationData;
        this.nalUnitLengthSize = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelAspectRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    /**
     * Creates an instance by parsing avcc atom data.
     *
     * @param data Data to parse.
     * @return The parsed data.
     */
    public static AvcDecoderConfig parse(ParsableByteArray data) throws ParserException {
        try {
            data.skipBytes(4); // Skip to the NALU length size.
            // The low two bits hold the length minus one, so a byte of 0xFF gives 3+1 = 4. A
            // result of 3 throws IllegalStateException, which the catch below does not turn into a
            // ParserException.
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x03) + 1;
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }

            List<byte[]> initializationData = new ArrayList<>();
            // Only the low five bits count sequence parameter sets, giving 0 to 31. The picture
            // parameter set count below uses the whole byte, 0 to 255.
            int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
            for (int j = 0; j < numSequenceParameterSets; j++) {
                // Units are stored in read order, sequence parameter sets first. Index 0 is
                // therefore the first SPS whenever one exists.
                initializationData.add(readNalUnit(data));
            }
            int numPictureParameterSets = data.readUnsignedByte();
            for (int j = 0; j < numPictureParameterSets; j++) {
                initializationData.add(readNalUnit(data));
            }

            // Without an SPS, width and height stay -1, the ratio stays 1 and codecs stays null.
            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1;
            String codecs = null;
            if (numSequenceParameterSets > 0) {
                byte[] sps = initializationData.get(0);
                SpsData spsData =
                        SpsParser.parseSps(initializationData.get(0), nalUnitLengthFieldLength, sps.length);
                width = spsData.width;
                height = spsData.height;
                pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
                codecs = AvcUtil.buildAvcCodecString(spsData.profileIdc, spsData.constraintFlags, spsData.levelIdc);
            }

            return new AvcDecoderConfig(
                    initializationData, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reads past the end that raise ArrayIndexOutOfBoundsException are rethrown as
            // ParserException.
            throw new ParserException("Error parsing AVC config", e);
        }
    }

    /**
     * Reads a length-prefixed NAL unit and returns it with a start code in front.
     */
    public static byte[] readNalUnit(ParsableByteArray data) {
        // The length prefix is read as an unsigned short, so a unit holds at most 65535 bytes.
        int length = data.readUnsignedShort();
        // The offset is saved before skipBytes moves the position past the payload.
        int offset = data.position;
        data.skipBytes(length);
        byte[] buffer = data.data;
        // The result is the 4-byte start code followed by the payload, so a length of 10 gives 14
        // bytes.
        byte[] result = new byte[length + 4];
        System.arraycopy(AvcUtil.NAL_START_CODE, 0, result, 0, 4);
        System.arraycopy(buffer, offset, result, 4, length);
        return result;
    }
}
