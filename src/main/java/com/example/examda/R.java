package com.example.examda;

public final class R {}
