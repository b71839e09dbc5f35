package com.belnerex.sdk.adsu.model;

//ump gdpr dto
public class GdprDTO {
}
