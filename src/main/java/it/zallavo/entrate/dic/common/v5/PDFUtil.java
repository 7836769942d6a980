/*
 * Converts a text file into an A4 PDF written next to it, at its path plus .pdf. Each input line
 * becomes one justified 10-point Courier paragraph, after a blank leading paragraph.
 */
package it.zallavo.entrate.dic.common.v5;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;

public class PDFUtil
{
	/**
	 * Returns false only when the input file does not exist; any exception during conversion is
	 * logged and true is still returned. An IOException from closing the reader propagates to the
	 * caller.
	 */
	public static boolean convertTextToPDF(final File file) throws Exception
	{
		BufferedReader br = null;
		try
		{
			final Document pdfDoc = new Document(PageSize.A4);

			final String output_file = file.getPath() + ".pdf";

			LiquidazioneLogger.info("File WRI to PDF scritto in: " + output_file);
			final PdfWriter pdfWriter = PdfWriter.getInstance(pdfDoc, new FileOutputStream(output_file));
			// The char '7' selects PDF version 1.7.
			pdfWriter.setPdfVersion('7');

			pdfDoc.open();

			final BaseFont courier = BaseFont.createFont("Courier", BaseFont.WINANSI, true);

			final Font myfont = new Font(courier);

			myfont.setStyle(Font.NORMAL);

			myfont.setSize(10);

			pdfDoc.add(new Paragraph("\n"));

			if (!file.exists())
			{
				LiquidazioneLogger.info("Errore nella scrittura del PDF da WRI!");
				return false;
			}

			// FileReader decodes with the platform default charset.
			final FileReader fstream = new FileReader(file);
			br = new BufferedReader(fstream);
			String strLine;

			while ((strLine = br.readLine()) != null)
			{
				final Paragraph para = new Paragraph(strLine + "\n", myfont);

				para.setAlignment(Paragraph.ALIGN_JUSTIFIED);

				pdfDoc.add(para);
			}

			pdfDoc.close();

		}
		catch (final Exception e)
		{
			LiquidazioneLogger.error("Errore nella convewrsione file testo in PDF (itext error) ", e);
			return true;
		}
		finally
		{
			if (br != null)
			{
				br.close();
			}
		}

		return true;
	}
}
