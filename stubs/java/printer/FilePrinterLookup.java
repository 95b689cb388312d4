/*
 * Stand-in for a printer: this machine has none. Registered as a print service lookup, it makes
 * the default printer a PostScript stream service that writes each print job to its own file,
 * job-<n>.ps in the folder that the system property printer.dir names (the temporary folder by
 * default).
 */
package printer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

public class FilePrinterLookup extends PrintServiceLookup
{
	private static int jobs;

	/** A new file for every job: PrinterJob asks for the default service once per job. */
	public PrintService getDefaultPrintService()
	{
		File dir = new File(System.getProperty("printer.dir", System.getProperty("java.io.tmpdir")));
		dir.mkdirs();
		try {
			File file;
			synchronized (FilePrinterLookup.class) {
				do {
					file = new File(dir, "job-" + (++jobs) + ".ps");
				} while (file.exists());
			}
			return StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
				DocFlavor.SERVICE_FORMATTED.PRINTABLE, "application/postscript")[0]
				.getPrintService(new FileOutputStream(file));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes)
	{
		return new PrintService[0];
	}

	public PrintService[] getPrintServices()
	{
		return new PrintService[0];
	}

	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes)
	{
		return new MultiDocPrintService[0];
	}
}
