/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here. It holds only
 * the members this project calls and does the image work with java.awt.image.
 */
package com.sun.media.jai.widget;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.RenderedImage;

import javax.swing.JPanel;

/**
 * A Swing component that paints an image at its own size.
 */
public class DisplayJAI extends JPanel {

	private static final long serialVersionUID = 1L;

	private final RenderedImage imagen;

	public DisplayJAI(RenderedImage imagen) {
		this.imagen = imagen;
		setPreferredSize(new Dimension(imagen.getWidth(), imagen.getHeight()));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		((Graphics2D) g).drawRenderedImage(imagen, new AffineTransform());
	}
}
