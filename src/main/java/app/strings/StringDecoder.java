package app.strings;

public class StringDecoder {
    private static final String[] charChunks = {""};
    private static final String[] indexChunks = {""};
    private static final String[] offsetChunks = {""};

    // Each offset is stored as two chars (low and high 16 bits); the string spans
    // from the offset at index to the offset at index + 1 and is resolved through
    // the index table into the character table.
    public static String decodeString(int index) {
        int offsetChunk0 = index / 1024 / 4;
        int offsetChunk0Index = index % (1024 * 4);

        int offsetChunk1 = (index + 1) / 1024 / 4;
        int offsetChunk1Index = (index + 1) % (1024 * 4);

        String offsetChunk0Data = offsetChunks[offsetChunk0];
        String offsetChunk1Data = offsetChunks[offsetChunk1];

        int startIndex = ((int) offsetChunk0Data.charAt(offsetChunk0Index * 2)) | (((int) offsetChunk0Data.charAt(offsetChunk0Index * 2 + 1)) << 16);
        int endIndex = ((int) offsetChunk1Data.charAt(offsetChunk1Index * 2)) | (((int) offsetChunk1Data.charAt(offsetChunk1Index * 2 + 1)) << 16);

        char[] output = new char[endIndex - startIndex];

        for (int i = 0; i < output.length; i++) {
            int loc = startIndex + i;

            int indexChunk0 = (loc / 1024 / 8);
            int indexChunk0Index = (loc % (1024 * 8));

            int location = ((int) indexChunks[indexChunk0].charAt(indexChunk0Index));

            int chunk = (location / 1024 / 8);
            int chunkIndex = (location % (1024 * 8));

            char c = charChunks[chunk].charAt(chunkIndex);
            output[i] = c;
        }

        return new String(output);
    }
}
