package it.zallavo.entrate.aru00.controller;

import it.zallavo.entrate.aru00.reader.AbstractReader;
import it.zallavo.entrate.aru00.reader.FileAsciiReader;
import it.zallavo.entrate.aru00.util.Variabili;
import it.zallavo.entrate.aru00.writer.DiagnosticFileWriter;
import it.zallavo.entrate.aru00.writer.DiagnosticWriter;

import java.io.File;

/**
 * Crea il controllo per gli argomenti del programma: args[0] file da controllare, args[1]
 * (facoltativo) file diagnostico; senza args[1] il diagnostico ha il nome del file di input con
 * estensione .dgn.
 */
public class ControllerFactory {

	public static AbstractController createController(String[] args) {
		// args[0] is read unconditionally.
		File input = new File(args[0]);
		Variabili.fileInput = input.getName();
		Variabili.filePathInput = input.getPath();
		String nome = input.getPath();
		int punto = nome.lastIndexOf('.');
		Variabili.fileDiagOutput = args.length > 1 ? args[1]
				: (punto > nome.lastIndexOf(File.separatorChar) ? nome.substring(0, punto) : nome) + ".dgn";
		// The reader and writer are made once here; both getters return these same instances.
		final AbstractReader reader = new FileAsciiReader(Variabili.filePathInput);
		final DiagnosticWriter writer = new DiagnosticFileWriter(Variabili.fileDiagOutput);
		return new AbstractController() {
			@Override
			protected AbstractReader getReader() {
				return reader;
			}

			@Override
			protected DiagnosticWriter getWriter() {
				return writer;
			}
		};
	}
}
