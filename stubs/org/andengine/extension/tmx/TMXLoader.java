// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.extension.tmx;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Reads a TMX map from the assets: its size, its layers, and its object groups with their
 * properties and objects. Tilesets and tile data are not read, since nothing is drawn, so the
 * texture manager, options and buffer manager are taken and not used.
 */
public class TMXLoader {
	private final Context mContext;

	public TMXLoader(final Context pContext, final TextureManager pTextureManager, final TextureOptions pTextureOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mContext = pContext;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		final Document document;
		try (InputStream inputStream = this.mContext.getAssets().open(pAssetPath)) {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
		} catch (final IOException | SAXException | ParserConfigurationException e) {
			throw new TMXLoadException("Could not load the TMX asset '" + pAssetPath + "'.", e);
		}
		try {
			return TMXLoader.readMap(document.getDocumentElement());
		} catch (final NumberFormatException e) {
			throw new TMXLoadException("The TMX asset '" + pAssetPath + "' has a number that cannot be read.", e);
		}
	}

	private static TMXTiledMap readMap(final Element pMap) {
		final float width = TMXLoader.getInt(pMap, "width") * TMXLoader.getInt(pMap, "tilewidth");
		final float height = TMXLoader.getInt(pMap, "height") * TMXLoader.getInt(pMap, "tileheight");
		final TMXTiledMap tmxTiledMap = new TMXTiledMap(width, height);
		// Map and layer properties are skipped here, though AndEngine's loader keeps them. Only
		// object groups and objects get their properties read.
		for (Node node = pMap.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (TMXLoader.isElement(node, "layer")) {
				tmxTiledMap.addTMXLayer(new TMXLayer(width * 0.5f, height * 0.5f, width, height));
			} else if (TMXLoader.isElement(node, "objectgroup")) {
				tmxTiledMap.addTMXObjectGroup(TMXLoader.readObjectGroup((Element) node));
			}
		}
		return tmxTiledMap;
	}

	private static TMXObjectGroup readObjectGroup(final Element pObjectGroup) {
		final ArrayList<TMXObject> tmxObjects = new ArrayList<TMXObject>();
		for (Node node = pObjectGroup.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (TMXLoader.isElement(node, "object")) {
				final Element object = (Element) node;
				tmxObjects.add(new TMXObject(TMXLoader.getInt(object, "x"), TMXLoader.getInt(object, "y"), TMXLoader.getInt(object, "width"), TMXLoader.getInt(object, "height"), TMXLoader.readProperties(object)));
			}
		}
		return new TMXObjectGroup(TMXLoader.readProperties(pObjectGroup), tmxObjects);
	}

	/** The <property> elements of pElement's own <properties>, not those of its children. */
	private static ArrayList<TMXProperty> readProperties(final Element pElement) {
		final ArrayList<TMXProperty> tmxProperties = new ArrayList<TMXProperty>();
		for (Node node = pElement.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (TMXLoader.isElement(node, "properties")) {
				for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
					if (TMXLoader.isElement(child, "property")) {
						final Element property = (Element) child;
						tmxProperties.add(new TMXProperty(property.getAttribute("name"), property.getAttribute("value")));
					}
				}
			}
		}
		return tmxProperties;
	}

	private static boolean isElement(final Node pNode, final String pTagName) {
		return pNode.getNodeType() == Node.ELEMENT_NODE && pTagName.equals(((Element) pNode).getTagName());
	}

	/** 0 when the attribute is missing (a point object has no size); a decimal is rounded. */
	private static int getInt(final Element pElement, final String pAttributeName) {
		final String value = pElement.getAttribute(pAttributeName).trim();
		// AndEngine's loader reads these attributes as whole numbers, so a decimal value fails
		// there, whereas this stub rounds it.
		return value.isEmpty() ? 0 : Math.round(Float.parseFloat(value));
	}
}
