/*
 * Splits a free-text street address into a street type, a name and a civic number. The constructor
 * does all the work once: the first word is looked up in the tab-separated classpath resource
 * data/toponimi_stradali, the last word is taken as the number if it holds a digit, and the
 * remaining words form the name. The getters only read the stored fields, and the alias getters
 * forward to them.
 */
package it.wki.sispac.carrier.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressParser {

	private String streetName = null;
	private String streetType = null;
	private String typeCode = null;
	private String civicNumber = null;
	/**
	 * True only when the first word matched an entry in the street-type table; a missing civic
	 * number does not affect it.
	 */
	private boolean valid = false;

	public AddressParser(String address) {
		// Example: "  Via Roma 12 " splits into [Via, Roma, 12]; if "Via" is in the table,
		// streetType gets the table code and typeCode gets "VIA", "12" becomes the number and the
		// name is "Roma".
		String components[] = address.trim().split( "\\s+" );
		String streetName = "";
		for ( int i=0; i<components.length; i++ ) {
			if ( i == 0 ) {
				streetType = lookupStreetType ( components[0] );
				if ( streetType != null ) {
					typeCode = components[0].trim().toUpperCase();
					valid = true;
					continue;
				}
			}
			// The i > 0 guard keeps a one-word address as the name; any digit in the last word, as
			// in "12A", makes it the number.
			if ( ( i == components.length-1 ) && (i > 0 )) {
				Pattern pattern = Pattern.compile("\\d+");
				Matcher matcher = pattern.matcher(components[components.length-1]);
				if ( matcher.find() ) {
					civicNumber = components[components.length-1];
					continue;
				}
			}
			// Each word gets a leading space, which the final trim removes.
			streetName += " " + components[i].trim();
		}
		this.streetName = streetName.trim();
	}

	public final boolean isValid () {
		return valid;
	}

	public final String getName ( ) {
		return streetName;
	}

	public final String getType ( ) {
		return streetType;
	}

	public final String getCode ( ) {
		return typeCode;
	}

	public final String getNumber ( ) {
		return civicNumber;
	}

	/**
	 * Reads the resource line by line, each line a code then a description separated by a tab, and
	 * returns the code of the first description equal to the word ignoring case; it returns null
	 * if none matches or an IOException occurs.
	 */
	private static String lookupStreetType (String strSearch) {
		String result = null;
		try (InputStream is =
					AddressParser.class.getClassLoader().getResourceAsStream( "data/toponimi_stradali" );
				InputStreamReader isr = new InputStreamReader(is);
				LineNumberReader reader = new LineNumberReader(isr);) {
			String strLine = null;
			while ((strLine = reader.readLine()) != null) {
				StringTokenizer tokenizer = new StringTokenizer(strLine, "\t");
				String code = tokenizer.nextToken();
				String val = tokenizer.nextToken();
				if ((strSearch.trim()).equalsIgnoreCase(val)) {
					result = code;
					break;
				}
			}

		} catch (IOException e) {
			// errore di lettura: nessun toponimo trovato
		}
		return result;
	}

	public final boolean isParsed () {
		return isValid();
	}

	public final String getStreet ( ) {
		return getName();
	}

	public final String getStreetNumber ( ) {
		return getNumber();
	}

	public final String getToponymCode ( ) {
		return getType();
	}

	public final String getToponymDescription ( ) {
		return getCode();
	}
}
