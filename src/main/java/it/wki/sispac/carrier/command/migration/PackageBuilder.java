/*
 * Packs one source file and a generated JSON manifest into a zip, then writes an AES-encrypted
 * copy of it to the package file. The constructor derives the package path from the package data,
 * and setSourceFile must be called before writeEncryptedPackage. The zip is built in memory,
 * written to "<package>.tmp", and that temporary file is encrypted into the final package.
 */
package it.wki.sispac.carrier.command.migration;

import com.google.gson.Gson;

import de.idyl.winzipaes.AesZipFileEncrypter;
import de.idyl.winzipaes.impl.AESEncrypterBC;

import it.wki.sispac.carrier.command.migration.genya.JsonManifestPackage;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.xml.carrierinput.PackageDataType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PackageBuilder {
	private static final Logger logger = Logger.getLogger(PackageBuilder.class.getName());

	private File sourceFile;
	private File packageFile;
	private File manifestFile;

	private PackageDataType packageData = null;

	/**
	 * The package and manifest files are set only when packageData has a non-empty filename;
	 * otherwise both stay null. The manifest file is used later only for its name, which becomes
	 * the zip entry name "package.json".
	 */
	public PackageBuilder(PackageDataType packageData) {
    	logger.info("Avviata procedura di generazione MPACK.");
    	
    	// The manifest sits next to the package file.
    	if (packageData != null)
    		if (packageData.getFilename() != null && !packageData.getFilename().isEmpty()) {
    			this.packageFile = new File(packageData.getFilename());
    			this.manifestFile = new File (this.packageFile.getAbsoluteFile().getParent()
    					+ File.separator + "package.json");
    		}
    	
    	this.packageData = packageData;
	}

	public final void setSourceFile(File sourceFile) {
		this.sourceFile = sourceFile;
	}
    
    /**
     * Requires a package file, a non-null packageData and a source file. A null packageData fails
     * at the description check, and a missing filename fails when the temporary path is built.
     */
    public final void writeEncryptedPackage() throws FileNotFoundException, IOException {
    	logger.info("Generazione package per Genya.");
        
        Gson gson = new Gson();

		// Viene generato il json manifest standard
		JsonManifestPackage json = new JsonManifestPackage();
		
		// Imposta il nome del file sorgente
		json.Sources.get(0).Contents.get(0).Path = sourceFile.getName();
		
		// Data di creazione
		SimpleDateFormat sdf = new SimpleDateFormat();
		// Produces a timestamp with milliseconds and a numeric offset such as +01:00, or Z when
		// the offset is zero.
		sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
		json.Created = sdf.format(new Date());	        		
		if (this.packageData.getDescription() != null && !this.packageData.getDescription().isEmpty())
			json.Description = this.packageData.getDescription().trim();
		if (this.packageData.getName() != null && !this.packageData.getName().isEmpty())
			json.Name = this.packageData.getName().trim();
		// The publisher is copied without trimming, unlike the name and the description.
		if (this.packageData.getPublisher() != null && !this.packageData.getPublisher().isEmpty())
			json.Publisher = this.packageData.getPublisher();
		if (this.packageData.getVersion() != null)
			json.Version = this.packageData.getVersion();
		
    	logger.info("Generazione ZIP per Genya.");

    	// Apre il file
		try (OutputStream fileOut = new FileOutputStream(new File(this.packageFile.getAbsoluteFile() + ".tmp"));
				ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
			// Genera il file zip da criptare
			try (ZipOutputStream zip = new ZipOutputStream(bos)) {
				// Prima parte -> aggiunge il file sorgente
				zip.putNextEntry(new ZipEntry(sourceFile.getName()));
				// The whole source file is read into memory, and the zip is held in memory as
				// well, so memory use grows with the file size.
				zip.write(FileUtils2.readFile(sourceFile.getAbsolutePath()));
				zip.flush();
				zip.closeEntry();
				
				// Seconda parte -> Scrive il manifest
				zip.putNextEntry(new ZipEntry(this.manifestFile.getName()));
				// getBytes uses the platform default charset for the manifest JSON.
				zip.write(gson.toJson(json).getBytes());
				zip.flush();
		    }
			
			// Copia la memoria nel file
			bos.writeTo(fileOut);
		}

		// Aggiunge crittografia
    	logger.info("Crittografia ZIP per Genya.");
		AESEncrypterBC aes = new AESEncrypterBC();
		aes.init("PACKAGE_PASSWORD_PLACEHOLDER", 0);
		// Encrypts the entries of the temporary zip into the package file. The .tmp file is
		// deleted afterwards only when this call and the steps before it throw no exception.
		AesZipFileEncrypter.zipAndEncryptAll(new File(this.packageFile.getAbsoluteFile() + ".tmp"), this.packageFile, "PACKAGE_PASSWORD_PLACEHOLDER", aes);
        
        // Elimina il file temporaneo
    	(new File(this.packageFile.getAbsoluteFile() + ".tmp")).delete();
    }

}
