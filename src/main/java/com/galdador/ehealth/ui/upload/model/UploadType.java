package com.galdador.ehealth.ui.upload.model;

/** What UploadActivity uploads. */
public enum UploadType {
    ReportImage
}
