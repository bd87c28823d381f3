/*
 * Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (not served by any registry).
 * It does what its one caller, gifencoder's TextOverlayTemplate, asks for:
 *   -i <input gif> -i <overlay png> -filter_complex "...overlay=x=X:y=Y..." ... <output gif>
 * The input GIF's frames are decoded with javax.imageio, the overlay is drawn at X,Y on each
 * frame, and an animated GIF with the same frames and delays is written (the fps/-r options and
 * the palette filters are not imitated). Returns 0 on success and 1 on failure, like ffmpeg.
 */
package com.arthenica.mobileffmpeg;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.Node;

public class FFmpeg {

    private static final String STREAM_FORMAT = "javax_imageio_gif_stream_1.0";
    private static final String IMAGE_FORMAT = "javax_imageio_gif_image_1.0";
    private static final Pattern OVERLAY = Pattern.compile("overlay=(?:x=)?(-?\\d+):(?:y=)?(-?\\d+)");

    public static int execute(String[] arguments) {
        List<String> inputs = new ArrayList<>();
        String filter = "";
        // The last argument is the output, so the loop leaves it out.
        for (int i = 0; i < arguments.length - 1; i++) {
            // Every option other than -i and -filter_complex is skipped here, whereas ffmpeg
            // applies each one; for example, the output is overwritten whether or not -y is given.
            if (arguments[i].equals("-i")) inputs.add(arguments[++i]);
            else if (arguments[i].equals("-filter_complex")) filter = arguments[++i];
        }
        Matcher position = OVERLAY.matcher(filter);
        // Any command other than this one shape fails here with 1, even one the real
        // FFmpeg.execute would run: it needs exactly two -i inputs and an overlay whose x and y
        // are plain integers, whereas ffmpeg's overlay filter also takes expressions such as
        // main_w-overlay_w.
        if (inputs.size() != 2 || !position.find()) {
            System.err.println("FFmpeg stand-in: expected two inputs and an overlay filter");
            return 1;
        }
        try {
            BufferedImage overlay = ImageIO.read(new File(inputs.get(1)));
            if (overlay == null) throw new IOException("Cannot decode " + inputs.get(1));
            overlayFrames(new File(inputs.get(0)), overlay, Integer.parseInt(position.group(1)),
                    Integer.parseInt(position.group(2)), new File(arguments[arguments.length - 1]));
            return 0;
        } catch (IOException | RuntimeException e) {
            System.err.println("FFmpeg stand-in: " + e);
            return 1;
        }
    }

    private static void overlayFrames(File input, BufferedImage overlay, int x, int y, File output)
            throws IOException {
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(input)) {
            if (in == null) throw new IOException("Cannot read " + input);
            reader.setInput(in);
            writeFrames(reader, writer, overlay, x, y, output);
        } finally {
            reader.dispose();
            writer.dispose();
        }
    }

    private static void writeFrames(ImageReader reader, ImageWriter writer, BufferedImage overlay,
                                    int x, int y, File output) throws IOException {
        try (OutputStream file = new FileOutputStream(output);
             ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            IIOMetadataNode screen = child((IIOMetadataNode) reader.getStreamMetadata()
                    .getAsTree(STREAM_FORMAT), "LogicalScreenDescriptor");
            BufferedImage canvas = new BufferedImage(number(screen, "logicalScreenWidth"),
                    number(screen, "logicalScreenHeight"), BufferedImage.TYPE_INT_ARGB);
            writer.prepareWriteSequence(null);
            int count = reader.getNumImages(true);
            for (int i = 0; i < count; i++) {
                IIOMetadataNode tree = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree(IMAGE_FORMAT);
                IIOMetadataNode descriptor = child(tree, "ImageDescriptor");
                IIOMetadataNode control = child(tree, "GraphicControlExtension");
                int left = number(descriptor, "imageLeftPosition");
                int top = number(descriptor, "imageTopPosition");
                String disposal = control.getAttribute("disposalMethod");
                BufferedImage previous = disposal.equals("restoreToPrevious") ? copy(canvas) : null;
                // A frame may cover part of the screen only: it is drawn over what the last ones left.
                draw(canvas, reader.read(i), left, top);

                BufferedImage frame = copy(canvas);
                draw(frame, overlay, x, y);
                writer.writeToSequence(new IIOImage(frame, null,
                        frameMetadata(writer, frame, control.getAttribute("delayTime"), i == 0)), null);

                if (disposal.equals("restoreToBackgroundColor")) {
                    Graphics2D g = canvas.createGraphics();
                    g.setComposite(AlphaComposite.Clear);
                    g.fillRect(left, top, number(descriptor, "imageWidth"), number(descriptor, "imageHeight"));
                    g.dispose();
                } else if (previous != null) {
                    canvas = previous;
                }
            }
            writer.endWriteSequence();
        }
    }

    private static IIOMetadata frameMetadata(ImageWriter writer, BufferedImage frame, String delay,
                                             boolean first) throws IOException {
        IIOMetadata metadata = writer.getDefaultImageMetadata(new ImageTypeSpecifier(frame), null);
        IIOMetadataNode tree = (IIOMetadataNode) metadata.getAsTree(IMAGE_FORMAT);
        IIOMetadataNode control = child(tree, "GraphicControlExtension");
        control.setAttribute("disposalMethod", "none");
        control.setAttribute("userInputFlag", "FALSE");
        // The writer sets the transparent colour from the palette it builds.
        control.setAttribute("transparentColorFlag", "FALSE");
        control.setAttribute("transparentColorIndex", "0");
        control.setAttribute("delayTime", delay.isEmpty() ? "0" : delay);
        if (first) {
            // Loops forever, as ffmpeg's GIF muxer does by default.
            IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
            loop.setAttribute("applicationID", "NETSCAPE");
            loop.setAttribute("authenticationCode", "2.0");
            loop.setUserObject(new byte[]{1, 0, 0});
            child(tree, "ApplicationExtensions").appendChild(loop);
        }
        metadata.setFromTree(IMAGE_FORMAT, tree);
        return metadata;
    }

    private static void draw(BufferedImage target, BufferedImage image, int x, int y) {
        Graphics2D g = target.createGraphics();
        g.drawImage(image, x, y, null);
        g.dispose();
    }

    private static BufferedImage copy(BufferedImage image) {
        BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        draw(copy, image, 0, 0);
        return copy;
    }

    private static int number(IIOMetadataNode node, String attribute) {
        return Integer.parseInt(node.getAttribute(attribute));
    }

    // The named child, added when the tree has none (e.g. a frame without a control extension).
    private static IIOMetadataNode child(IIOMetadataNode parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeName().equals(name)) return (IIOMetadataNode) node;
        }
        IIOMetadataNode node = new IIOMetadataNode(name);
        parent.appendChild(node);
        return node;
    }
}
