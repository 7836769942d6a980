/*
 * Resolves resources referenced while a DOM LS parser reads a schema, opening each one over HTTP,
 * from a local file, or from the classpath. An absolute http or https systemId, or any systemId
 * once an HTTP base has been seen, is fetched as a URL after its redirects are followed; otherwise
 * the stream comes from baseLocation. The last non-file baseURI is kept in systemBaseUrl and
 * reused by later calls on the same instance.
 */
package it.wki.sispac.carrier.util.resolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;

public class ResourceResolver implements LSResourceResolver {

	private static final Logger logger = Logger.getLogger(ResourceResolver.class.getName());

	private String baseLocation = null;

	private String systemBaseUrl = null;

	/**
	 * When true, the file at baseLocation itself is opened and systemId is not appended to it.
	 */
	private Boolean useFileSystem = Boolean.FALSE;
	
  
	/**
   * Constructor
   * @param baseLocation the location within the classpath
   */
  public ResourceResolver(String baseLocation) {
  	this.baseLocation = baseLocation;
  }


  public ResourceResolver(String baseLocation, Boolean useFileSystem) {
  	this.baseLocation = baseLocation;
  	this.useFileSystem = useFileSystem;
  }

	
	/**
	 * Check if the systemId is an absolute URL.
	 * 
	 * @param systemId
	 * @return true when it is an absolute URL, else false
	 */
	private static Boolean isAbsoluteUrl(final String systemId) {	
		if (systemId == null)
			return false;
		String id = systemId.toLowerCase();
		if (id.startsWith("http://") || id.startsWith("https://"))
			return true;
		return false;
	}

	
	@Override
	public LSInput resolveResource(String type, String namespaceURI, final String publicId,
			final String systemId, final String baseURI) {

		if (baseURI != null) {
			if (!baseURI.toLowerCase().startsWith("file://")) {
				systemBaseUrl = baseURI;
			}
		}

		LSInput ls = null;
		InputStream is = null;
		try {
			
			logger.info(systemId);
			
			String systemIdTmp = systemId;
			InputStream resourceAsStream = null;
			
			if (isAbsoluteUrl(systemIdTmp) || systemBaseUrl != null) {
				if (!isAbsoluteUrl(systemIdTmp))
					systemIdTmp = systemBaseUrl.substring(0, systemBaseUrl.lastIndexOf("/")+1) + systemIdTmp;
					
				logger.info(systemIdTmp);
				resourceAsStream = (new URL(resolveRedirects(systemIdTmp))).openStream();
		} else {
			if (useFileSystem) {
				File etcFile = new File(baseLocation);
				resourceAsStream = new FileInputStream(etcFile);
			} else {
				logger.info(baseLocation + systemIdTmp);
				// baseLocation is a plain prefix, so it needs its own trailing slash; a resource
				// that is not found yields a null stream.
				resourceAsStream = ResourceResolver.class.getClassLoader().getResourceAsStream(baseLocation + systemIdTmp);
			}
  	}

			is = resourceAsStream;
			// The returned input carries the original systemId, not the expanded URL.
			ls = new ResourceInput(publicId, systemId, baseURI, is);
		} 
		catch (FileNotFoundException e) {
			e.printStackTrace();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (is != null) {
				try {
					is.close();
				} 
				catch (IOException t) {
				}
			}
		}
		return ls;
	} 

  
	/**
	 * Resolve HTTP redirections.
	 * 
	 * @param urlStr
	 * @return The resolved URL as {@link String}
	 * @throws MalformedURLException 
	 * @throws IOException 
	 */
  private static String resolveRedirects(final String urlStr) throws MalformedURLException, IOException {
  	HttpURLConnection conn = null;
  	String tmpUrl = urlStr;
		// Each hop sends a GET with automatic redirects and caching turned off. A 3xx answer with
		// a Location header restarts the loop with that URL. Any other status, or a 3xx without
		// Location, ends the loop, and the last URL tried is returned.
		do {
			// Get url
			conn = (HttpURLConnection) (new URL(tmpUrl)).openConnection();
			conn.setInstanceFollowRedirects(false);
			conn.setUseCaches(false);
			conn.setRequestMethod("GET");
			conn.connect();
			int responseCode = conn.getResponseCode();
			// If there is http status 3xx, follow the redirect
			if (responseCode >= 300 && responseCode < 400) {
		  	final String redirectUrl = conn.getHeaderField("Location");
		  	if (redirectUrl != null) {
		  		tmpUrl = redirectUrl;
		  		continue;
		  	} else {
		  		break;
		  	}
			} else {
				// url can be used, return it.
				break;
			} 
		} while (conn.getResponseCode() != HttpURLConnection.HTTP_OK);
		conn.disconnect();
		return tmpUrl;
  } 
  
}
