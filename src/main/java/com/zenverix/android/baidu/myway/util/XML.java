/*
 * Stores and reads two small XML files in the app's private files directory. One is an agree file
 * whose presence is what agreeXMLExists reports. The other is a property file holding a city name
 * with its longitude and latitude, which Value.init reads back as the default location. Each path
 * is the files directory plus a name from Value, so Value.init must have set those names first.
 * Writers delete and recreate the file and stream UTF-8 XML through an XmlSerializer, the reader
 * parses it with DOM into a City, and errors are logged or printed, never rethrown.
 */
package com.zenverix.android.baidu.myway.util;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.zenverix.android.baidu.myway.pojo.City;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlSerializer;

public class XML {
	
	public static boolean propertyXMLExists(Context context) {
		boolean exist = false;

		File xmlFile = new File(
				context.getApplicationContext().getFilesDir().getAbsolutePath() 
				+ "/" + Value.PROPERTY_FILE);
		if (xmlFile.exists()) {
			exist = true;
		}

		return exist;
	}
	
	public static boolean agreeXMLExists(Context context) {
		boolean exist = false;

		File xmlFile = new File(
				context.getApplicationContext().getFilesDir().getAbsolutePath() 
				+ "/" + Value.AGREE_FILE);
		if (xmlFile.exists()) {
			exist = true;
		}

		return exist;
	}
	
	/**
	 * Writes <agree><display>false</display></agree>, and nothing here reads the display value
	 * back.
	 */
	public static void writeAgreeXml(Context context) {
		File xmlFile = new File(
				context.getApplicationContext().getFilesDir().getAbsolutePath() 
				+ "/" + Value.AGREE_FILE);

		try {
			if (xmlFile.exists()) {
				xmlFile.delete();
			}
			// A failure here is only logged; the FileOutputStream below still creates the file if
			// it can.
			xmlFile.createNewFile();
		} catch (Exception e) {
			Log.e("XMLUtil.writeAgreeXml", "exception in create new file");
		}

		FileOutputStream fos = null;
		try {
			XmlSerializer serializer = Xml.newSerializer();
			fos = new FileOutputStream(xmlFile);
			serializer.setOutput(fos, "UTF-8");
			serializer.startDocument(null, true);
			serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
			
			serializer.startTag(null, "agree");
			serializer.startTag(null, "display");
			serializer.text("false");
			serializer.endTag(null, "display");
			serializer.endTag(null, "agree");
			
			serializer.endDocument();
			serializer.flush();
		} catch (Exception e) {
			Log.e("Exception", "error occurred while creating xml file");
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
				
			}
		}
	}
	
	/**
	 * Values are written as given, in the order name, longitude, latitude. readPropertyXML finds
	 * them by tag name, so the order is not relied on, and Value.init later parses the two
	 * coordinates as decimal degrees.
	 */
	public static void writePropertyXML(Context context, String name, String longitude, String latitude) {
		File xmlFile = new File(
				context.getApplicationContext().getFilesDir().getAbsolutePath() 
				+ "/" + Value.PROPERTY_FILE);

		try {
			if (xmlFile.exists()) {
				xmlFile.delete();
			}
			xmlFile.createNewFile();
		} catch (Exception e) {
			Log.e("XMLUtil.writeAgreeXml", "exception in create new file");
		}

		FileOutputStream fos = null;
		try {
			XmlSerializer serializer = Xml.newSerializer();
			fos = new FileOutputStream(xmlFile);
			serializer.setOutput(fos, "UTF-8");
			serializer.startDocument(null, true);
			serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
			
			serializer.startTag(null, "property");
			
			serializer.startTag(null, "name");
			serializer.text(name);
			serializer.endTag(null, "name");
			
			serializer.startTag(null, "longitude");
			serializer.text(longitude);
			serializer.endTag(null, "longitude");
			
			serializer.startTag(null, "latitude");
			serializer.text(latitude);
			serializer.endTag(null, "latitude");
			
			serializer.endTag(null, "property");
			
			serializer.endDocument();
			serializer.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
				
			}
		}
	}
	
	public static City readPropertyXML(Context context) {
		City co = null;
		File xmlFile = new File(
				context.getApplicationContext().getFilesDir().getAbsolutePath() 
				+ "/" + Value.PROPERTY_FILE);
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// do not expand entity references from the document
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(xmlFile);
			Element root = doc.getDocumentElement();
		    NodeList nl = root.getChildNodes();
		    Map cn = new HashMap();
		    for (int j = 0; j < nl.getLength(); j++) {
		    	// Text nodes, such as the whitespace left by the indented output, are skipped.
		    	// Every other child is stored under its node name, so a repeated tag keeps its
		    	// last value and a missing one yields null in the City.
		    	if (nl.item(j).getNodeType() != Node.TEXT_NODE) {
		    		cn.put(nl.item(j).getNodeName(), nl.item(j).getTextContent());
		    	}
		    }
		    // A root with no element children returns null, as does any parse or I/O error. For
		    // example, a name child plus longitude "116.5" and latitude "39.5" children give
		    // City(name, "116.5", "39.5").
		    if (!cn.isEmpty()) {
		    	co = new City((String)cn.get("name"), (String)cn.get("longitude"), (String)cn.get("latitude"));
		    }
		
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			
		}
		return co;
	}

	
}
