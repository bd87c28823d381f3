/*
 * Makes the catalogue stand-in's placeholder images (plain solid shapes) into the given folder:
 *   java stubs/catalogue/MakeImages.java stubs/catalogue/images
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

public class MakeImages {
    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/catalogue/images");
        dir.mkdirs();
        Color[] colors = {new Color(0xE53935), new Color(0x43A047), new Color(0x1E88E5),
                new Color(0xFB8C00), new Color(0x8E24AA)};
        String[] formats = {"jpg", "jpg", "png", "jpg", "png"};
        for (int i = 0; i < colors.length; i++) {
            write(card(120, 160, colors[i], null), formats[i], new File(dir, "card" + (i + 1) + "." + formats[i]));
            write(card(60, 80, colors[i], null), formats[i], new File(dir, "preview" + (i + 1) + "." + formats[i]));
        }
        writeGif(new File(dir, "card6.gif"), 120, 160);
        write(card(60, 80, new Color(0x00897B), Color.WHITE), "png", new File(dir, "preview6.png"));
        write(card(24, 24, new Color(0xFDD835), null), "png", new File(dir, "sticker_new.png"));
        write(card(24, 24, new Color(0x3949AB), Color.WHITE), "png", new File(dir, "animated_icon.png"));
        write(card(48, 48, new Color(0xD81B60), null), "png", new File(dir, "app_wedding.png"));
        write(card(48, 48, new Color(0x6D4C41), null), "png", new File(dir, "app_newyear.png"));
    }

    /** A solid rectangle, with a centred square of the second colour when given. */
    static BufferedImage card(int w, int h, Color color, Color square) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        if (square != null) {
            g.setColor(square);
            g.fillRect(w / 3, h / 2 - w / 6, w / 3, w / 3);
        }
        g.dispose();
        return img;
    }

    static void write(BufferedImage img, String format, File file) throws IOException {
        if (!ImageIO.write(img, format, file)) throw new IOException("no writer for " + format);
    }

    /** Three frames of a square moving down a teal card, 0.3 s each, looping for ever. */
    static void writeGif(File file, int w, int h) throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        file.delete();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int f = 0; f < 3; f++) {
                BufferedImage img = card(w, h, new Color(0x00897B), null);
                Graphics2D g = img.createGraphics();
                g.setColor(Color.WHITE);
                g.fillRect(w / 3, 10 + f * (h - 20 - w / 3) / 2, w / 3, w / 3);
                g.dispose();
                IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(img), null);
                String format = meta.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(format);
                IIOMetadataNode gce = child(root, "GraphicControlExtension");
                gce.setAttribute("disposalMethod", "none");
                gce.setAttribute("userInputFlag", "FALSE");
                gce.setAttribute("transparentColorFlag", "FALSE");
                gce.setAttribute("delayTime", "30");
                gce.setAttribute("transparentColorIndex", "0");
                if (f == 0) {
                    IIOMetadataNode app = new IIOMetadataNode("ApplicationExtension");
                    app.setAttribute("applicationID", "NETSCAPE");
                    app.setAttribute("authenticationCode", "2.0");
                    app.setUserObject(new byte[]{1, 0, 0});
                    child(root, "ApplicationExtensions").appendChild(app);
                }
                meta.setFromTree(format, root);
                writer.writeToSequence(new IIOImage(img, null, meta), null);
            }
            writer.endWriteSequence();
        }
        writer.dispose();
    }

    static IIOMetadataNode child(IIOMetadataNode root, String name) {
        for (int i = 0; i < root.getLength(); i++) {
            if (root.item(i).getNodeName().equals(name)) return (IIOMetadataNode) root.item(i);
        }
        IIOMetadataNode node = new IIOMetadataNode(name);
        root.appendChild(node);
        return node;
    }
}
