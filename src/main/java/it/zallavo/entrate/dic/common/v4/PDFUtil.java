/*
 * Renders a plain-text file as an A4 PDF written beside it with a .pdf suffix. The output starts
 * with a blank paragraph, then holds one justified 10-point Courier paragraph per input line.
 * Success and errors are reported through LiquidazioneLogger.
 */
package it.zallavo.entrate.dic.common.v4;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;

public class PDFUtil {
	public static boolean convertTextToPDF(File file) throws Exception {

		BufferedReader br = null;
		try {
			Document pdfDoc = new Document(PageSize.A4);

			// Example: report.wri becomes report.wri.pdf in the same directory.
			String output_file = file.getPath() + ".pdf";

			LiquidazioneLogger.info("File WRI to PDF scritto in: " + output_file);

			PdfWriter writer = PdfWriter.getInstance(pdfDoc, new FileOutputStream(output_file));
			writer.setPdfVersion(PdfWriter.VERSION_1_7);

			pdfDoc.open();

			// Embedded Courier with CP1252 encoding; the input lines themselves are read by
			// FileReader with the platform default charset.
			BaseFont courier = BaseFont.createFont(BaseFont.COURIER, BaseFont.CP1252, true);
			Font myfont = new Font(courier);
			myfont.setStyle(Font.NORMAL);
			myfont.setSize(10);

			pdfDoc.add(new Paragraph("\n"));

			if (!file.exists()) {
				LiquidazioneLogger.info("Errore nella scrittura del PDF da WRI!");
				return false;
			} else {
				br = new BufferedReader(new FileReader(file));
				String strLine = "";

				while ((strLine = br.readLine()) != null) {
					Paragraph para = new Paragraph(strLine + "\n", myfont);
					para.setAlignment(Element.ALIGN_JUSTIFIED);
					pdfDoc.add(para);
				}

				// Closing the document finishes writing the PDF output to the file stream.
				pdfDoc.close();
			}

		} catch (Exception e) {
			LiquidazioneLogger.error("Errore nella convewrsione file testo in PDF (itext error) ", e);
			return true;
		} finally {
			if (br != null) {
				br.close();
			}
		}
		return true;
	}

}
