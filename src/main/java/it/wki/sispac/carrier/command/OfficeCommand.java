/*
 * Runs an office job described by the request. For word-processor jobs that name a PDF file, it
 * then converts the job's ODT result file to PDF with the odfdom converter. The command always
 * ends with a 200 response carrying the execution timestamp. The conversion reads the result file,
 * so it depends on OfficeJob.execute having produced it first.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.office.OfficeJob;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.OfficeType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;
import it.wki.sispac.carrier.xml.carrieroutput.OfficeResultType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.doc.OdfTextDocument;

public class OfficeCommand extends AbstractCarrierCommand2 implements CarrierCommand
{

    private static final Logger logger = Logger.getLogger(OfficeCommand.class.getName());
    private ObjectFactory objectFactory = null;
    
    public OfficeCommand(CarrierSession sess, CarrierInput input)
    {
        super(sess, input);
    }
    
    @Override
    public final String getCommandName()
    {
        return "office";
    }


	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure
	{
	    if (this.objectFactory == null)
	        this.objectFactory = new ObjectFactory();
	
	    OfficeResultType response = this.objectFactory.createOfficeResultType();
	
	    OfficeType officeType = getInput2().getOperation().getOffice();
	    OfficeJob officeJob = new OfficeJob(officeType);
		// Must finish before the conversion below, which reads the result file this job produces.
		officeJob.execute();
		
		if (officeType.getWordProcessor() != null)
		{
			// A null or empty PDF path skips the conversion entirely; the job's result file is
			// still left in place.
			if (officeType.getWordProcessor().getPdfFile() != null && !officeType.getWordProcessor().getPdfFile().isEmpty())
			{	
				logger.fine("Avviata conversione in PDF del file ODT.");
				// The input stream is opened outside the try, so a missing result file surfaces as
				// an IOException rather than a CommandFailure; once opened, the finally block
				// closes it.
				FileInputStream bais = new FileInputStream(new File(officeType.getResultFile()));
				try
				{				
					OdfTextDocument pdx = OdfTextDocument.loadDocument(bais);
					PdfOptions pdfOptions = PdfOptions.create();
					
					// try-with-resources closes the PDF output stream even when convert throws.
					try (FileOutputStream baos = new FileOutputStream(new File(officeType.getWordProcessor().getPdfFile())))
					{
						PdfConverter.getInstance().convert(pdx, baos, pdfOptions);
					}
				}
				catch (Exception e)
				{
					// Any load or conversion error, checked or not, is logged to standard error
					// and turned into a 500 failure with a fixed message.
					e.printStackTrace();
					throw new CommandFailure(500L, "Impossibile convertire il file ODT in PDF!");
				}
				finally
				{
					bais.close();
				}
			}
		}
		
		Date now = new Date();
		// Day/month/year with a 24-hour clock, formatted in the JVM default time zone.
		response.setDataEsecuzione(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(now));
		
        CarrierOutput result = CarrierResponses.createResponse(this.getSession(),
                200L, CarrierUtils.describeCode(200L));
        result.setOfficeResult(response);
        CarrierResponses.writeResponse(this.getSession(), result);
	    
	    this.objectFactory = null;
	}

}
